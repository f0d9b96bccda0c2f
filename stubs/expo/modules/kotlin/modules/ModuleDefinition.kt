// Stand-in for the Expo modules core's ModuleDefinition builder, keeping each definition by name for the host.
package expo.modules.kotlin.modules

class ModuleDefinitionData(
  val name: String,
  val properties: Map<String, () -> Any?>,
  val asyncFunctions: Map<String, (List<Any?>) -> Unit>,
)

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder {
  private var name = ""
  private val properties = mutableMapOf<String, () -> Any?>()
  private val asyncFunctions = mutableMapOf<String, (List<Any?>) -> Unit>()

  fun Name(name: String) {
    this.name = name
  }

  fun Property(name: String, getter: () -> Any?) {
    properties[name] = getter
  }

  fun <P0> AsyncFunction(name: String, body: (P0) -> Unit) {
    // Arguments are cast unchecked, with no count check or conversion, unlike Expo, which converts
    // and validates each argument.
    asyncFunctions[name] = { args -> body(args[0] as P0) }
  }

  fun <P0, P1> AsyncFunction(name: String, body: (P0, P1) -> Unit) {
    asyncFunctions[name] = { args -> body(args[0] as P0, args[1] as P1) }
  }

  fun <P0, P1, P2> AsyncFunction(name: String, body: (P0, P1, P2) -> Unit) {
    asyncFunctions[name] = { args -> body(args[0] as P0, args[1] as P1, args[2] as P2) }
  }

  fun build() = ModuleDefinitionData(name, properties, asyncFunctions)
}

@Suppress("FunctionName")
fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(block).build()
