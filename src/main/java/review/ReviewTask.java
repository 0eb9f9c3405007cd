package review;

/**
 * A review or update request's outcome; r8.o is the task that carries it.
 */
public interface ReviewTask<T> {
   boolean isSuccessful();

   T getResult();
}
