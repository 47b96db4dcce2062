/*
 * Text node emitting the &nbsp; entity unchanged, since TEXT returns its string as given.
 */
package sugar.html.element;

public class NBSP extends TEXT {

    public NBSP() {
        super("&nbsp;");
    }

    
}
