package outcome;

/**
 * Result of an operation: either a {@link Success} or a {@link Failure}.
 */
public interface Outcome {

    abstract class Success implements Outcome {
        abstract public Object getData();
    }

    /**
     * A failure exposes both a readable message and the throwable behind it.
     */
    abstract class Failure implements Outcome {
        abstract public String getMessage();

        abstract public Throwable getError();
    }

    Object getValue();
}
