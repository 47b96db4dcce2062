/*
 * Title element that renders its string, inserted as given, between <title> and </title>, with no
 * attributes.
 */
package sugar.html.element;

import sugar.html.AbstractElement;
import sugar.html.HeadElement;

public class TITLE extends AbstractElement implements HeadElement {

    private String title;

    public TITLE(final String title) {
        this.title = title;
    }

    @Override
    public String build() {
        return tag("title", title);
    }
 
}
