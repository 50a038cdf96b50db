/*
 * Serializable reply holding a list of push messages, each with url, url type, text, title and a
 * creation time stored as a long; no methods.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.util.List;

public class PushMessageListResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{

        public List<PushMessage> result;

        public class PushMessage implements Serializable{
            public String url;
            public String urlType;
            public String pushText;
            public String pushTitle;
            public long    createTime;
        }
    }
}
