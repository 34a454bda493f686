package me.didit.sdk.core.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import me.didit.sdk.core.utils.SdkLogger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.CallAdapterFactory;
import unnamed.CallbackPlatform;
import unnamed.CoroutineAdapterFactory;
import unnamed.EnterManuallyClick;
import unnamed.ExecutorCallAdapterFactory;
import unnamed.GsonConverterFactory;
import unnamed.OptionalConverterFactory;
import unnamed.Preconditions;
import unnamed.PrimitiveConverterFactory;
import unnamed.RestAdapter;
import unnamed.ServiceInvocationHandler;

/**
 * Retrofit client configuration for the API.
 */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static final int $stable = 8;

    static volatile OkHttpClient httpClient = null;
    private static RestAdapter retrofit = null;

    // Interceptor kept for updating session token at runtime
    private static HeaderInterceptor headerInterceptor = null;

    // region Initialization

    /**
     * Initialize the API client with Context.
     * Must be called before using any API services.
     * @param context Context whose application context is passed to the header interceptor
     */
    public void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        headerInterceptor = new HeaderInterceptor(Objects.requireNonNull(appContext));
        
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                // Surface 403 "insufficient credits" as a broadcast refusal before
                // the error flows up through the codecs (see InsufficientCredits).
                .addInterceptor(InsufficientCredits.INSTANCE)
                // See ConnectionTrouble.
                .addInterceptor(ConnectionTrouble.INSTANCE)
                .addInterceptor(DeferredBackendSteps.INSTANCE);
        
        // Add body logging only when SDK logging is enabled
        if (SdkLogger.INSTANCE.isEnabled()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                    new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) { ApiClient.logHttp(message); }
                    }
            );
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        
        OkHttpClient client = builder.build();
        httpClient = client;

        // Retrofit setup: Gson converter plus the platform's default call adapters
        CallbackPlatform platform = CallbackPlatform.current;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        HttpUrl baseUrl = HttpUrl.get(ApiConfig.INSTANCE.getBaseUrl() + "/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            Objects.requireNonNull(client, "client == null");
            converterFactories.add(new GsonConverterFactory(new Gson()));
            Executor callbackExecutor = platform.callbackExecutor();
            ArrayList adapterFactories = new ArrayList(callAdapterFactories);
            ExecutorCallAdapterFactory executorAdapterFactory = new ExecutorCallAdapterFactory(callbackExecutor);
            adapterFactories.addAll(Arrays.asList(new CallAdapterFactory[]{CoroutineAdapterFactory.INSTANCE, executorAdapterFactory}));
            ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 2);
            PrimitiveConverterFactory builtInConverters = new PrimitiveConverterFactory();
            builtInConverters.enabled = true;
            allConverterFactories.add(builtInConverters);
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(Collections.singletonList(OptionalConverterFactory.INSTANCE));
            retrofit = new RestAdapter(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories));

            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.i("VerifySDK", "ApiClient initialized with base URL: " + ApiConfig.INSTANCE.getBaseUrl());
            }
            return;
        }
        Preconditions.failArgument(baseUrl, "baseUrl must end in /: ");
    }

    private static void logHttp(String message) {
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.d("VerifySDK", "HTTP: ".concat(message));
        }
    }

    /**
     * The OkHttp client the SDK shares for its API calls, or `null` before
     * [initialize].
     */
    public OkHttpClient getHttpClient$sdk_core_release() {
        return httpClient;
    }

    /**
     * Check if the client is initialized.
     */
    public boolean isInitialized() {
        return retrofit != null;
    }

    // endregion

    // region Session Token

    /**
     * Set the session token for authenticated API calls.
     * @param token Session token, or null to clear
     */
    public static void setSessionToken(String token) {
        if (headerInterceptor != null) {
            headerInterceptor.setSessionToken(token);
        }
        if (token != null) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.d("VerifySDK", "Session token updated");
            }
        } else {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.d("VerifySDK", "Session token cleared");
            }
        }
    }

    /**
     * Get the current session token.
     */
    public static String getSessionToken() {
        return headerInterceptor != null ? headerInterceptor.getSessionToken() : null;
    }

    // endregion

    // region Service Creation

    /**
     * Create an API service instance.
     * @param serviceClass The API interface class
     * @param <T> The API interface type
     * @return Implementation of the API interface
     */
    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> serviceClass) {
        RestAdapter retrofit = ApiClient.retrofit;
        if (retrofit == null) {
            Preconditions.failState(
                    "ApiClient must be initialized before creating services. Call ApiClient.initialize(context) first.");
            return null;
        }
        if (!serviceClass.isInterface()) {
            EnterManuallyClick.fail("API declarations must be interfaces.");
            return null;
        }

        // Reject generic service interfaces, including inherited ones
        ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
        pending.add(serviceClass);
        while (!pending.isEmpty()) {
            Class<?> candidate = pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != serviceClass) {
                    builder.append(" which is an interface of ");
                    builder.append(serviceClass.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass},
                new ServiceInvocationHandler(retrofit, serviceClass));
    }

    // endregion

    /**
     * Reset the client.
     */
    public void reset$sdk_core_release() {
        retrofit = null;
        headerInterceptor = null;
        httpClient = null;
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.d("VerifySDK", "ApiClient reset");
        }
    }
}
