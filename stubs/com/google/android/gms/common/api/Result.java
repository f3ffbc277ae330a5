// Stand-in for Play services' API framework: an answer carrying a status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
