package com.telverio.dpkp.models;

import java.util.List;

/**
 * The API's envelope for answers that carry data. Gson fills the fields by their JSON names;
 * fotoList is sent beside data only by produk_detail and is null otherwise.
 */
public class ValueData<T> {
    private boolean success;
    private String message;
    private T data;
    private List<Foto> fotoList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<Foto> getFotoList() {
        return fotoList;
    }
}
