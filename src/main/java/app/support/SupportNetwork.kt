package app.support

/** The support channels the support sheet offers; SupportLinks maps each to its link. */
enum class SupportNetwork {
    SUPPORT_TELEGRAM,
    SUPPORT_MESSENGER,
    SUPPORT_WHATSAPP,
    SUPPORT_VIBER,
}
