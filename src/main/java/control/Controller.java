package control;

/**
 * Something that is switched on and off.
 */
public class Controller {
   public boolean active;

   public void setActive(boolean active) {
      this.active = active;
   }
}
