/*
 * Unchecked exception that always carries both a message and a cause.
 */
package tqm.bianfeng.com.xinan.network.exception;

public class CustomizeException extends RuntimeException {
    public CustomizeException(String message, Throwable cause) {
        super(message, cause);
    }
}
