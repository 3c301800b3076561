// Stand-in for the maker's client runtime: the context that operation serializers and
// deserializers receive. The wire layer reads nothing from it.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
