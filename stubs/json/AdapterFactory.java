// Stand-in for a Gson internal (renamed in the release build), touched only by the uncalled Gson
// copies in json/ and sql/types/: a plain type with the touched members.
package json;

import jsonreflect.TypeInfo;

public interface AdapterFactory {
    TypeAdapter create(JsonMapper jsonMapper, TypeInfo type);
}
