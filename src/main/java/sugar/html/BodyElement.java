/*
 * Marker type for elements usable in body content; it adds nothing to Element.
 */
package sugar.html;

public interface BodyElement extends Element {
}
