/*
 * Line break that always renders the fixed string <br/>, with no attributes.
 */
package sugar.html.element;

import sugar.html.AbstractElement;
import sugar.html.BodyElement;

public class BR extends AbstractElement implements BodyElement {
    
    @Override
    public String build() {
        return "<br/>";
    }

}
