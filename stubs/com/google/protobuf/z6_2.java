package com.google.protobuf;

/**
 * protobuf-javalite's Internal.ListAdapter.Converter under the minified name the copied
 * app/util/AppUtils implements, with its convert declared over Object.
 */
public interface z6_2 extends Internal.ListAdapter.Converter<Object, Object> {
    @Override
    Object convert(Object from);
}
