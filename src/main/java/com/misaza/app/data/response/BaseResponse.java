/*
 * Base for every response class in this package: it holds the status header and paging info and
 * decides success from the header alone. Subclasses add their own public response field. The
 * reflective toString methods print every public field, so a subclass's output lists response,
 * responseHeader, pageInfo and the static SUCCESS_CODE together. BaseResponse itself is not
 * Serializable, so Java serialization of a subclass does not write responseHeader or pageInfo, and
 * they come back null.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.lang.reflect.Field;

public class BaseResponse {

    /**
     * The constant SUCCESS_CODE.
     */
    public static final int SUCCESS_CODE = 200;
    /**
     * The Response header.
     */
    public ResponseHeader  responseHeader;

    /**
     * The Page info.
     */
    public PageInfo        pageInfo;

    /**
     * Is success boolean.
     *
     * @return the boolean
     */
    public boolean isSuccess() {
        // A missing header counts as failure rather than throwing. For example, status 200 gives
        // true, while status 500 or a null header gives false.
        return (this.responseHeader != null) && (this.responseHeader.status == SUCCESS_CODE);
    }

    /**
     * Page Info
     */
    public class PageInfo implements Serializable {
        public int startRow;
        public int endRow;
        public int pages;
        public int size;
        public int pageNum;
        public int pageSize;
        public int total;
        public boolean firstPage;
        public boolean lastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int prePage;
        public int nextPage;

        @Override
        public String toString() {
            Field[] fields = this.getClass().getFields();
            fields = this.getClass().getFields();
            String field = "";
            // A field whose read throws is skipped silently instead of failing the whole string.
            for (Field item : fields) {
                try {
                    field += item.getName() + "=" + item.get(this) + "\n,";
                } catch (Exception e) {

                }
            }
            // Each entry is name=value followed by a newline and a comma, and dropping the last
            // character removes only the final comma. For example, fields a and b give
            // "a=1\n,b=2\n". getFields returns fields in no fixed order, so the order in the
            // output may vary.
            field = (fields.length != 0) ? (field.substring(0, field.length() - 1)) : field;
            return this.getClass().getSimpleName() + "[" + field + "]";
        }
    }

    public class ResponseHeader implements Serializable {

        public int   status;

        public long  timestamp;

        public String message;

        @Override
        public String toString() {
            Field[] fields = this.getClass().getFields();
            fields = this.getClass().getFields();
            String field = "";
            for (Field item : fields) {
                try {
                    field += item.getName() + "=" + item.get(this) + "\n,";
                } catch (Exception e) {

                }
            }
            // Same trimming as PageInfo, giving
            // "ResponseHeader[status=200\n,timestamp=...\n,message=...\n]" in whatever order
            // getFields returns.
            field = (fields.length != 0) ? (field.substring(0, field.length() - 1)) : field;
            return this.getClass().getSimpleName() + "[" + field + "]";
        }
    }

    @Override
    public String toString() {
        // getClass is the runtime subclass, so the public fields of the subclass and of
        // BaseResponse, including the static SUCCESS_CODE, are all listed. Nested objects print
        // through their own toString.
        Field[] fields = this.getClass().getFields();
        fields = this.getClass().getFields();
        String field = "";
        for (Field item : fields) {
            try {
                field += item.getName() + "=" + item.get(this) + "\n,";
            } catch (Exception e) {

            }
        }
        field = (fields.length != 0) ? (field.substring(0, field.length() - 1)) : field;
        return this.getClass().getSimpleName() + "[" + field + "]";
    }
}
