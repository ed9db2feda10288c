package cn.jmessage.support.google.gson;

/**
 * Stand-in for the copy of Gson that the JMessage chat SDK carries (which can't be had): hands
 * each call on to com.google.gson.Gson.
 */
public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
