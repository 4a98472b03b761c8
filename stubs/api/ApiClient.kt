// Stand-in for the payments SDK's API client type (outside code), which telemetry/bindings/ApiFactories
// builds; nothing calls a member of it.
package api

interface ApiClient
