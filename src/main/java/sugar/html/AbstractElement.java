/*
 * Base for elements that render to an HTML string through build(), which toString() also returns.
 * The tag helpers render one tag around a single text body inserted as given.
 */
package sugar.html;

import static jedi.functional.Coercions.array;

import sugar.html.element.TEXT;

public abstract class AbstractElement implements BodyElement {
    
    @Override
    public abstract String build();

    @Override
    public String toString() {
        return build();
    }
    
    protected String tag(final String tag, final Attributes attributes, final String text) {
        return Tag.render(tag, attributes, array(new TEXT(text)));
    }

    protected String tag(final String tag, final String text) {
        return Tag.render(tag, new Attributes(), array(new TEXT(text)));
    }

}
