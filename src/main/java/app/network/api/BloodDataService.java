/*
 * Declares one Retrofit GET call whose JSON response becomes a CrossApiModel.
 */
package app.network.api;

import bloodpressure.logdiary.model.CrossApiModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BloodDataService {

    @GET("files/tools/blood.json")
    Call<CrossApiModel> getData();
}
