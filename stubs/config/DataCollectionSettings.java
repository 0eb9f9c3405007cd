// Stand-in for the Firebase app's data-collection setting.
package config;

public class DataCollectionSettings {
   public boolean enabled;
}
