/*
 * Forwards a compound button's checked-change callback to CheckedOwner.applyChecked. The button's
 * isChecked value is ignored; the flag fixed at construction is what gets applied.
 */
package listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
    public final CheckedOwner owner;
    public final boolean checked;

    public CheckedChangeListener(final CheckedOwner owner, final boolean checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        CheckedOwner.applyChecked(owner, checked);
    }
    
}
