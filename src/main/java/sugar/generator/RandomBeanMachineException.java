/*
 * Unchecked exception that RandomBeanMachine throws when it cannot construct a class, set a field
 * or register a factory; the two-argument form keeps the underlying reflection error as its cause.
 */
package sugar.generator;

public class RandomBeanMachineException extends RuntimeException {
    public RandomBeanMachineException(String message) {
        super(message);
    }

    public RandomBeanMachineException(String message, Throwable cause) {
        super(message, cause);
    }
}
