/*
 * Reports one pending reward item over the network when run and routes the outcome to hooks that
 * subclasses supply. run() asks b() for the item. When there is one, it builds a JSON body from
 * i() plus the item's "result" string and, when present, its "params" map. It passes that body
 * with a callback to the inherited a(...) call, which sends success to b(JSONObject) and failure
 * to a(int). When b() returns null, it logs and calls c() instead.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class z extends ab_2
{

    public z(String tag, com.applovin.impl.sdk.o sdk)
    {
        super(tag, sdk);
    }

    /**
     * Starts from the JSONObject that i() returns and adds "result". "params" is added only for a
     * non-null map, so an empty map still yields an empty "params" object.
     */
    private JSONObject a(com.applovin.impl.sdk.b.c_2 reward)
    {
        JSONObject body = i();
        JsonUtils.putString(body, "result", reward.b());
        Map<String, String> params = reward.a();
        if (params != null)
        {
            JsonUtils.putJSONObject(body, "params", new JSONObject(params));
        }
        return body;
    }

    public abstract com.applovin.impl.sdk.b.c_2 b();

    @Override
    public int h()
    {
        return f.a(com.applovin.impl.sdk.c.b_2.bI).intValue();
    }

    public abstract void c();

    public abstract void b(JSONObject response);

    public abstract void a(int code);

    @Override
    public void run()
    {
        com.applovin.impl.sdk.b.c_2 reward = b();
        if (reward != null)
        {
            if (com.applovin.impl.sdk.x.a())
            {
                h.b(g, (new StringBuilder()).append("Reporting pending reward: ").append(reward).append("...").toString());
            }
            // The callback maps the two outcomes onto this class's abstract hooks: success passes
            // only the response body to b(JSONObject), and failure passes only the status code to
            // a(int), dropping the error text and body.
            a(a(reward), new com.applovin.impl.sdk.network.b_2.d_2<JSONObject>() {

                @Override
                public void a(JSONObject response, int code)
                {
                    z.this.b(response);
                }

                @Override
                public void a(int code, String error, JSONObject response)
                {
                    z.this.a(code);
                }
            });
            // Returning here keeps the c() call for the case where b() found no item.
            return;
        }
        if (com.applovin.impl.sdk.x.a())
        {
            h.e(g, "Pending reward not found");
        }
        c();
    }
}
