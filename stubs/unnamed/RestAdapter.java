// Stands for retrofit2.Retrofit (built here through its public Builder).
package unnamed;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestAdapter {
    public final Retrofit retrofit;

    public RestAdapter(OkHttpClient client, HttpUrl baseUrl, List<? extends Converter.Factory> converterFactories,
            List<? extends CallAdapter.Factory> callAdapterFactories) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
        for (Converter.Factory factory : converterFactories) builder.addConverterFactory(factory);
        for (CallAdapter.Factory factory : callAdapterFactories) builder.addCallAdapterFactory(factory);
        this.retrofit = builder.build();
    }
}
