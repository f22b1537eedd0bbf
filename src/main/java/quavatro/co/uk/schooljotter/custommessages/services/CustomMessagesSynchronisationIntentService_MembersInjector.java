/*
 * Sets the package-private messagesService field of the sync intent service from a provider, which
 * is why it sits in the same package.
 */
package quavatro.co.uk.schooljotter.custommessages.services;

public final class CustomMessagesSynchronisationIntentService_MembersInjector
    implements dagger.MembersInjector<CustomMessagesSynchronisationIntentService> {
  private final javax.inject.Provider<CustomMessagesService> provider;

  public CustomMessagesSynchronisationIntentService_MembersInjector(javax.inject.Provider<CustomMessagesService> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(CustomMessagesSynchronisationIntentService instance) {
    injectService(instance);
  }

  public static dagger.MembersInjector<CustomMessagesSynchronisationIntentService> create(
      javax.inject.Provider<CustomMessagesService> provider) {
    return new CustomMessagesSynchronisationIntentService_MembersInjector(provider);
  }

  public void injectService(CustomMessagesSynchronisationIntentService instance) {
    if (instance == null) {
      // A null target fails at once with NullPointerException instead of at first use of the
      // service.
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Every injection calls provider.get, so each service instance receives its own
      // CustomMessagesService.
      instance.messagesService = provider.get();
    }
  }
}
