/*
 * Holds the single website value the server returns. The hash depends only on that string and is 0
 * when it is null, and equality compares nothing but website.
 */
package tw.norbelix.ticket.repo.remote.response;

import s.a.a.a.a;
import s.f.a.q_2;

import y.r.c.h;

public final class ServerAddressResponse {
    @q_2(name = "website")
    public String website;

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServerAddressResponse) {
                ServerAddressResponse response = (ServerAddressResponse) other;
                if (h.a(this.website, response.website)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String website = this.website;
        return website != null ? website.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = a.q("ServerAddressResponse(website=");
        return a.n(sb, this.website, ")");
    }
}
