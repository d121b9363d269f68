/*
 * Adds web-link detection to markdown rendering. configure() finds the core markdown plugin,
 * configuring it first if it is only registered, and attaches a LinkifyRenderer as its text-added
 * listener. For each text literal the renderer runs Android Linkify on a new spannable copy, then
 * turns each URL found into spans from the LinkNode span factory and places them on the visitor's
 * output builder at the matching position.
 */
package markdown.linkify;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import io.noties.markwon.core.CoreProps;

import java.util.List;

import markdown.AbstractMarkdownPlugin;
import markdown.MarkdownPlugin;
import markdown.MarkdownVisitor;
import markdown.MarkdownVisitorImpl;
import markdown.PluginRegistryImpl;
import markdown.Prop;
import markdown.SpanFactory;
import markdown.SpanFactoryRegistry;
import markdown.SpannableTextBuilder;
import markdown.core.CoreMarkdownPlugin;
import markdown.node.LinkNode;

public final class LinkifyPlugin extends AbstractMarkdownPlugin {

  public final int linkifyMask;

  public LinkifyPlugin() {
    // Only web URLs are detected; e-mail addresses and phone numbers stay plain text.
    linkifyMask = Linkify.WEB_URLS;
  }

  @Override
  public final void configure(MarkdownPlugin.Registry builder) {
    PluginRegistryImpl registry = (PluginRegistryImpl) builder;
    // Look up the core plugin among already configured plugins first, then among all plugins.
    MarkdownPlugin plugin = PluginRegistryImpl.findCorePlugin(registry.loadedPlugins);
    // Found only among all plugins: the registry configures it here before the listener is
    // attached.
    if (plugin == null) {
      List plugins = registry.allPlugins;
      plugin = PluginRegistryImpl.findCorePlugin(plugins);
      if (plugin == null) {
        throw new IllegalStateException("Requested plugin is not added: " + CoreMarkdownPlugin.class.getName()
            + ", plugins: " + plugins);
      }
      registry.configure(plugin);
    }
    CoreMarkdownPlugin corePlugin = (CoreMarkdownPlugin) plugin;
    LinkifyRenderer renderer = new LinkifyRenderer(linkifyMask);
    // Each configure() call appends one renderer to the core plugin's listener list.
    corePlugin.onTextAddedListeners.add(renderer);
  }

  public static class LinkifyRenderer implements CoreMarkdownPlugin.OnTextAddedListener {

    public final int linkifyMask;

    public LinkifyRenderer(int linkifyMask) {
      this.linkifyMask = linkifyMask;
    }

    @Override
    public final void onTextAdded(MarkdownVisitor visitor, String literal, int offset) {

      final MarkdownVisitorImpl visitorImpl = (MarkdownVisitorImpl) visitor;

      final SpanFactory factory =
          ((SpanFactoryRegistry) visitorImpl.configuration.spansFactory).factories.get(LinkNode.class);
      // With no LinkNode span factory no link can be styled, so the literal is left as is.
      if (factory == null) {
        return;
      }

      final SpannableStringBuilder spannableStringBuilder =
          new SpannableStringBuilder(literal);
      if (addLinks(spannableStringBuilder, linkifyMask)) {

        final URLSpan[] urlSpans = spannableStringBuilder.getSpans(
            0,
            spannableStringBuilder.length(),
            URLSpan.class
        );

        if (urlSpans != null
            && urlSpans.length > 0) {

          for (URLSpan urlSpan : urlSpans) {

            // set URL property
            final Prop<String> destination = CoreProps.e;
            final String url = urlSpan.getURL();
            final dagger.internal.f_2 renderProps = visitorImpl.renderProps;
            // renderProps is shared: each URL overwrites the previous destination before getSpans
            // reads it.
            destination.set(renderProps, url);

            final Object spanFactorySpan = factory.getSpans(visitorImpl.configuration, renderProps);

            // Example: a URL at 4..15 in a literal added at offset 20 lands at 24..35 in the
            // builder.
            final int start = spannableStringBuilder.getSpanStart(urlSpan) + offset;
            final int end = spannableStringBuilder.getSpanEnd(urlSpan) + offset;

            if (spanFactorySpan != null) {
              final SpannableTextBuilder builder = visitorImpl.builder;
              final int length = builder.length();
              // Spans that are empty or fall outside the builder's current length are dropped.
              if (end > start && start >= 0 && end <= length) {
                SpannableTextBuilder.setSpans(builder, spanFactorySpan, start, end);
              }
            }
          }
        }
      }
    }

    /**
     * Linkify.addLinks returns true only if it added at least one link; this public non-final
     * method lets subclasses change detection.
     */
    public boolean addLinks(SpannableStringBuilder spannableStringBuilder, int linkifyMask) {
      return Linkify.addLinks(spannableStringBuilder, linkifyMask);
    }
  }
}
