package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ServiceLoaderHelper {

	/**
	 * Returns the coroutine exception handlers as a fixed list instead of looking them up through {@code ServiceLoader}.
	 */
	public static Iterator<CoroutineExceptionHandler> coroutineExceptionHandlers() {
		try {
			// Builds a new handler per call; the iterator rejects remove().
			return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
		} catch (Throwable e) {
			// Failures are rethrown as ServiceConfigurationError, as ServiceLoader would, so
			// callers' handling still applies.
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}

	/**
	 * Returns the main dispatcher factories as a fixed list instead of looking them up through {@code ServiceLoader}.
	 */
	public static Iterator<MainDispatcherFactory> mainDispatcherFactories() {
		try {
			return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()})
					.iterator();
		} catch (Throwable e) {
			// Same wrapping, keeping the original exception as cause.
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}
}
