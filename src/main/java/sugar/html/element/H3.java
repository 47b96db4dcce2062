/*
 * Level-three heading container rendering its children between <h3> and </h3> tags.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class H3 extends ContainerElement implements BodyElement {

    public H3(final Element[] children) {
        super("h3", children);
    }
 
    
    

}
