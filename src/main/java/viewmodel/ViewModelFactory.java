/*
 * Creates ViewModels by resolving them from a Koin scope rather than constructing them. create
 * wraps the dependencies function and the creation extras in a ScopedViewModelStore and hands it
 * to scope.get through a lambda, together with the stored class and qualifier. The Class argument
 * is not used, so kClass alone decides the resolved type.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.scope.Scope;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;

import app.viewmodel2.ScopedViewModelStore;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final KClass kClass;
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 dependencies;

    public ViewModelFactory(
        KClass kClass, Scope scope, Qualifier qualifier, Function0 dependencies
    ) {
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(Class aClass, CreationExtras extras) {
        final ScopedViewModelStore viewModelStore = new ScopedViewModelStore(dependencies, extras);

        // The lambda captures the store built for this call, so each resolution sees the extras
        // passed to that create call.
        return (ViewModel) scope.get(kClass, qualifier, () -> viewModelStore);
    }
}
