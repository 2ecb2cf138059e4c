/*
 * Coil ImageRequest.Listener that forwards request events to Kotlin function callbacks: start to
 * startCallback, success to progressCallback and error to resultCallback. Cancellation is ignored.
 */
package ixvelio.app.valvotec.screen.home.view;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingCallbackAdapter implements ImageRequest.Listener {
    /**
     * Every kind, whether 0, 1, 2 or any other value, selects the same callback, so this value
     * does not change behaviour.
     */
    public final int kind;

    public final Function1 startCallback;

    public final Function2 progressCallback;

    public final Function2 resultCallback;

    public SwitchingCallbackAdapter(Function1 startCallback, Function2 progressCallback, Function2 resultCallback, int kind) {
        this.kind = kind;
        this.startCallback = startCallback;
        this.progressCallback = progressCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onStart(ImageRequest mapCameraToUpdate) {
        switch (kind) {
            case 0:
                {
                    startCallback.invoke(mapCameraToUpdate);
                    return;
                }
            case 1:
                {
                    startCallback.invoke(mapCameraToUpdate);
                    return;
                }
            case 2:
                {
                    startCallback.invoke(mapCameraToUpdate);
                    return;
                }
            default:
                {
                    startCallback.invoke(mapCameraToUpdate);
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(ImageRequest mapCameraToUpdate, SuccessResult animationReason) {
        switch (kind) {
            case 0:
                {
                    // The request and its SuccessResult are passed on unchanged.
                    progressCallback.invoke(mapCameraToUpdate, animationReason);
                    return;
                }
            case 1:
                {
                    progressCallback.invoke(mapCameraToUpdate, animationReason);
                    return;
                }
            case 2:
                {
                    progressCallback.invoke(mapCameraToUpdate, animationReason);
                    return;
                }
            default:
                {
                    progressCallback.invoke(mapCameraToUpdate, animationReason);
                    return;
                }
        }
    }

    @Override
    public final void onError(ImageRequest mapCameraToUpdate, ErrorResult result) {
        switch (kind) {
            case 0:
                {
                    // The request and its ErrorResult are passed on unchanged.
                    resultCallback.invoke(mapCameraToUpdate, result);
                    return;
                }
            case 1:
                {
                    resultCallback.invoke(mapCameraToUpdate, result);
                    return;
                }
            case 2:
                {
                    resultCallback.invoke(mapCameraToUpdate, result);
                    return;
                }
            default:
                {
                    resultCallback.invoke(mapCameraToUpdate, result);
                    return;
                }
        }
    }

    /**
     * Cancelled requests reach none of the three callbacks.
     */
    @Override
    public final void onCancel(ImageRequest mapCameraToUpdate) {
    }
}
