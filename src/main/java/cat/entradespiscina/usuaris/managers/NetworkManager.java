/*
 * Builds the Retrofit client for the API and converts failed Retrofit responses into ApiError
 * values. Each getRetrofit call creates a new OkHttp client and Retrofit instance with Gson
 * conversion, a base URL taken from the api.url system property, and an interceptor that sets the
 * Accept header to JSON. responseSuccessful reads the error body once and maps the status code to
 * a predefined error, or parses the body as JSON for codes it does not recognise.
 */
package cat.entradespiscina.usuaris.managers;

import cat.entradespiscina.usuaris.models.ApiError;
import cat.entradespiscina.usuaris.utils.PCTUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public final class NetworkManager {

    private static final String TAG = "NetworkManager";

    private NetworkManager() { }

    public static Retrofit getRetrofit() {
        return getBaseRetrofit();
    }

    private static Retrofit getBaseRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("api.url", "https://demo.pool-tickets.example/api/"));
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(chain -> {
                    Request original = chain.request();
                    // header replaces any Accept value already present, and the method and body
                    // are copied unchanged.
                    Request request = original.newBuilder()
                            .header("Accept", "application/json")
                            .method(original.method(), original.body())
                            .build();
                    return chain.proceed(request);
                });
        builder.client(httpClient.build());
        return builder.build();
    }

    /**
     * Returns the no-error value for successful responses and for failures that have no error
     * body. A failure whose body is not JSON, or cannot be read, gives the generic error.
     */
    public static ApiError responseSuccessful(Response response) {
        boolean successful = response.isSuccessful();
        ResponseBody errorBody = response.errorBody();
        String errorString;
        ApiError apiError = ApiError.getNoError();
        if (!successful && errorBody != null) {
            try {
                // The body can only be read once, so it is read into a string before any branch
                // that needs it.
                errorString = errorBody.string();
                // A 500 is logged as an error with its body text and returns the generic error.
                if (response.code() == 500) {
                    apiError = ApiError.getGenericError();
                    Timber.e(new Exception(errorString));
                } else if (response.code() != 401 && response.code() != 404 && response.code() != 400) {
                    if (response.code() == 459)
                        apiError = ApiError.getTicketModifiedError();
                    else if (response.code() == 460)
                        apiError = ApiError.getUserNotFoundError();
                    else if (response.code() == 461)
                        apiError = ApiError.getNotFoundError();
                    else if (response.code() == 462)
                        apiError = ApiError.getCapacityError();
                    else if (PCTUtils.isJSONValid(errorString)) {
                        Gson gson = new Gson();
                        apiError = gson.fromJson(errorString, ApiError.class);
                    } else {
                        apiError = ApiError.getGenericError();
                    }
                } else {
                    apiError = ApiError.getUserPasswordError();
                }
                Timber.d(apiError.toString());
            } catch (IOException e) {
                Timber.e(e);
                apiError = ApiError.getGenericError();
            }
        }
        return apiError;
     }
}
