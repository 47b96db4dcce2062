/*
 * Script element usable in head or body. It carries a body inserted as given and its own
 * attributes, and renders as one script tag pair.
 */
package sugar.html.element;

import sugar.html.AbstractElement;
import sugar.html.Attributes;
import sugar.html.BodyElement;
import sugar.html.HeadElement;

public class SCRIPT extends AbstractElement implements BodyElement, HeadElement {

    private final String script;
    private Attributes attributes = new Attributes();

    /**
     * The field initializer has already created attributes before this body runs, so type can be
     * added here. Calling type again later adds a second type entry.
     */
    public SCRIPT(final String script) {
        type("text/javascript");
        this.script = script;
    }

    public SCRIPT type(final String type) {
        return attribute("type", type);
    }

    public SCRIPT src(final String src) {
        return attribute("src", src);
    }
    
    public SCRIPT attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }
    
    @Override
    public String build() {
        return tag("script", attributes, script);
    }

}
