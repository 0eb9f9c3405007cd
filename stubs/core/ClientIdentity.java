// Stand-in for the Firebase app internals Firebase Messaging reads: the data-collection settings.
package core;

import config.DataCollectionSettings;

import provider.ValueProvider;

public class ClientIdentity {
   public final ValueProvider<DataCollectionSettings> settingsProvider;

   public ClientIdentity(ValueProvider<DataCollectionSettings> settingsProvider) {
      this.settingsProvider = settingsProvider;
   }

   public void ensureActive() {
   }
}
