// Stand-in for the payments SDK's logger type (outside code); nothing calls a member of it.
package core

interface Logger
