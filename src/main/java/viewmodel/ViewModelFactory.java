package viewmodel;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.h1_2;

import creation.ViewModelExtras;

import inject.DependencyScope;

import paths.PathKey;

import lambda.IndexedLambda;

import listener.LoadMoreListener;

import reflect.ClassToken;

import app.viewmodel2.ScopedViewModelStore;

/**
 * Builds each view model by resolving kClass with qualifier from the injection scope, so the
 * requested Class argument is not consulted.
 */
public final class ViewModelFactory implements h1_2 {
    public final ClassToken kClass;
    public final DependencyScope scope;
    public final PathKey qualifier;
    public final LoadMoreListener dependencies;

    public ViewModelFactory(
        ClassToken kClass, DependencyScope scope, PathKey qualifier, LoadMoreListener dependencies
    ) {
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.dependencies = dependencies;
    }

    @Override
    public final e1_2 b(Class aClass, ViewModelExtras extras) {
        // A fresh store wraps the dependencies and the creation extras on every call, so each
        // created model sees the extras of its own request.
        final ScopedViewModelStore viewModelStore = new ScopedViewModelStore(dependencies, extras);

        return (e1_2) scope.resolve(new IndexedLambda(viewModelStore, 18), kClass, qualifier);
    }
}
