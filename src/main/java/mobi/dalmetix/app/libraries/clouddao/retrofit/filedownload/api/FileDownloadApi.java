/*
 * Downloads a file from a full URL given per call; @Streaming leaves the body unbuffered for the
 * caller to read.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.filedownload.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface FileDownloadApi {

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithUrl( @Url String fileUrl);

}
