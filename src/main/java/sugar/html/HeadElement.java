/*
 * Marker type for elements allowed inside head; it adds nothing to Element.
 */
package sugar.html;

public interface HeadElement extends Element {
}
