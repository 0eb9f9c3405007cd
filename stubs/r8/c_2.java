// Stand-in for the Play Core task's success listener.
package r8;

public interface c_2 {
   void onSuccess(Object result);
}
