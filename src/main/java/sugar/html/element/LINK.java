/*
 * Head-only link element holding its own attribute set; the setters append attributes and chain,
 * and build emits them on an empty link tag pair. Example: link().rel("stylesheet").href("s.css")
 * renders <link rel="stylesheet" href="s.css"></link>.
 */
package sugar.html.element;

import sugar.html.AbstractElement;
import sugar.html.Attributes;
import sugar.html.HeadElement;

public class LINK extends AbstractElement implements HeadElement {

    private Attributes attributes = new Attributes();
    
    public LINK attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }
    
    public LINK rel(final String rel) {
        return attribute("rel", rel);
    }

    public LINK type(final String type) {
        return attribute("type", type);
    }

    public LINK media(final String media) {
        return attribute("media", media);
    }
    
    public LINK href(final String href) {
        return attribute("href", href);
    }
    
    @Override
    public String build() {
        return tag("link", attributes, "");
    }

}
