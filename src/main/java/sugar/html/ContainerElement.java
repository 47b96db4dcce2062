/*
 * Element with a fixed tag name, a child array and settable attributes. Tag.render renders it as
 * the opening tag, then the children concatenated in order, then the closing tag.
 */
package sugar.html;

import static jedi.assertion.Assert.assertNotNull;

public class ContainerElement extends AbstractElement {

    private String tag;

    protected Attributes attributes = new Attributes();

    private Element[] children;

    public ContainerElement(final String tag, final Element[] children) {
        assertNotNull(tag, "tag");
        assertNotNull(children, "children");
        this.tag = tag;
        this.children = children;
    }

    @Override
    public String build() {
        return Tag.render(tag, attributes, children);
    }
}
