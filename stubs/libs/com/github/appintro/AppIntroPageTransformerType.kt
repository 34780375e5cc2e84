// Stand-in for AppIntro's AppIntroPageTransformerType (com.github.AppIntro), which no registry
// serves. Only the Parallax transformer is used by the app.
package com.github.appintro

sealed class AppIntroPageTransformerType {
    class Parallax : AppIntroPageTransformerType()
}
