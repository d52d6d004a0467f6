/*
 * Unchecked exception that carries only a message to its caller.
 */
package app.callbacks;

public final class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
