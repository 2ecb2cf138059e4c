// Stand-in for gRPC's ClientCall under the minified name app/bootstrap/InterceptedChannel gives it.
package com.bumptech.glide;

public class c_2 {
}
