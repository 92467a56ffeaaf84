package app.network.api;

import bloodpressure.logdiary.model.CrossApiModel;

import i.b.d_2;
import i.b_2;

public interface BloodDataService {

    /**
     * Fetches blood.json; the response maps onto CrossApiModel.
     */
    @d_2("files/tools/blood.json")
    b_2<CrossApiModel> getData();
}
