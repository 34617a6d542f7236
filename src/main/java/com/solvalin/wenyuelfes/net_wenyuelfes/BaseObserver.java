/*
 * Adapts LiveData observers to Resource replies. A non-null payload goes to callback; otherwise
 * any error goes to onError, and a Resource holding neither is ignored.
 */
package com.solvalin.wenyuelfes.net_wenyuelfes;

import androidx.lifecycle.Observer;

import com.github.leonardoxh.livedatacalladapter.Resource;

public abstract class BaseObserver<R> implements Observer<Resource<R>> {
    public abstract void callback(R data);

    @Override
    public void onChanged(Resource<R> resource) {
        if (resource != null) {
            R value = resource.getResource();
            if (value != null) {
                callback(value);
            } else if (resource.getError() != null) {
                onError(resource.getError());
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to failures.
     */
    protected void onError(Throwable error) {
    }
}
