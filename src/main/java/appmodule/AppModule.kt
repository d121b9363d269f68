package appmodule

import app.factories.ClearableState
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * App-wide objects of the root component (AppComponent2): one campaign-details state for the
 * whole process.
 */
@Module
class AppModule {

    @Provides
    @Singleton
    fun provideClearableState(): ClearableState = ClearableState()
}
