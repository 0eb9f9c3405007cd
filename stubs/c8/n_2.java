// Stand-in for a shrunk internal of material's text field (an end icon) whose click the app forwards.
package c8;

public class n_2 {
    public void u() {
    }
}
