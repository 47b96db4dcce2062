/*
 * Level-two heading container rendering its children between <h2> and </h2>.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class H2 extends ContainerElement implements BodyElement {

    public H2(final Element[] children) {
        super("h2", children);
    }

}
