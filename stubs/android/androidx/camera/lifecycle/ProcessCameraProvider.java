/*
 * Stand-in for CameraX (androidx.camera:camera-lifecycle), which this registry does not serve:
 * the device's cameras, one back camera with a flash unit and one front camera without. Binding
 * use cases to a lifecycle gives them a camera until unbindAll or the lifecycle's end; a camera
 * keeps its lens and torch state, and its torch goes off when it is unbound.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The provider is ready at once: the future is already done. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        DeviceCamera camera = new DeviceCamera(selector.getLensFacing());
        // Use cases already bound elsewhere are simply rebound and listed again; CameraX throws
        // IllegalStateException for one bound to another lifecycle.
        for (UseCase useCase : useCases) {
            useCase.setCamera(camera);
            bound.add(useCase);
        }
        List<UseCase> these = Arrays.asList(useCases);
        // Only ON_DESTROY is watched, so the use cases stay live while the owner is stopped;
        // CameraX runs them only from STARTED on.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(these);
            }
        });
        return camera;
    }

    public void unbindAll() {
        unbind(new ArrayList<>(bound));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (useCase.getCamera() instanceof DeviceCamera) {
                ((DeviceCamera) useCase.getCamera()).torch.setValue(TorchState.OFF);
            }
            useCase.setCamera(null);
            bound.remove(useCase);
        }
    }

    private static final class DeviceCamera implements Camera, CameraInfo, CameraControl {
        final int lensFacing;
        final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);

        DeviceCamera(int lensFacing) {
            this.lensFacing = lensFacing;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public int getLensFacing() {
            return lensFacing;
        }

        @Override
        public boolean hasFlashUnit() {
            return lensFacing == CameraSelector.LENS_FACING_BACK;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public void enableTorch(boolean on) {
            // Without a flash unit the call is silently ignored; CameraX's enableTorch returns a
            // future that fails.
            if (hasFlashUnit()) {
                torch.setValue(on ? TorchState.ON : TorchState.OFF);
            }
        }
    }
}
