/*
 * Wraps one UpdateProvider built from the given UpdateModule, so code holding this component
 * reaches the update manager through managerProvider.
 */
package component;

import provider.UpdateProvider;
import update.UpdateModule;

/**
 * Holds the provider of the in-app update manager.
 */
public class UpdateComponent {
    public UpdateProvider managerProvider;

    public UpdateComponent(UpdateModule module) {
        managerProvider = new UpdateProvider(module);
    }
}
